/*
 * Identifies a wizard page; its title appears in the breadcrumb labels.
 */
package com.wellaza.license.nav;

public interface PageKey {
    
    String getTitle();

}
