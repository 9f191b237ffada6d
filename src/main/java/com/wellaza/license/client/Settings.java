/*
 * Holds one properties set from IGLU.loadPluProperties, loaded at class initialization for shared
 * static use.
 */
package com.wellaza.license.client;

import java.util.Properties;

final class Settings {
  private Settings() {
  }

  static final Properties properties = IGLU.loadPluProperties();
  private static final String errorValue = "Error";
}
