/*
 * Declares the callbacks for adding, resizing and styling rows, and GridDemoActivity implements it
 * alongside GridActionListener.
 */
package com.prirerex.lite.vibe.app.demo.grid;

public interface RowCallback {
    void onRowAdded(int position,long timestamp,boolean animate,long column);

    void onRowResized(int position,double newHeight,float stabilizeScroll,float animation);

    void onRowStyled(int position,boolean selected,String colorHex,long elevation,float opacity,String dateFormat);
}
