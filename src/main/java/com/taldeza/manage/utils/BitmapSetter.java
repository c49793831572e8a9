/*
 * Runnable that puts the bitmap decoded by a BitmapCallback into that callback's ImageView.
 */
package com.taldeza.manage.utils;

class BitmapSetter implements Runnable {

    final BitmapCallback owner;

    BitmapSetter(BitmapCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.imageView.setImageBitmap(owner.bitmaps[0]);
    }
}
