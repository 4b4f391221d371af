package com.syrobex.candyclassic;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
