/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taldeza.manage.adapter;

class AdapterStubSeven {
}
