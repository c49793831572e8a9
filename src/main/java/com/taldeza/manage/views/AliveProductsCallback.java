/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.taldeza.manage.views;

class AliveProductsCallback {
}
