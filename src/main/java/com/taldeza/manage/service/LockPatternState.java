/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.taldeza.manage.service;

class LockPatternState {
}
