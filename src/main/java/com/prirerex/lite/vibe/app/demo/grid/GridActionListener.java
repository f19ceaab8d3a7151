/*
 * Declares the callbacks for grid header, cell, footer, selection, resize, zoom, data-range and
 * layout events. GridDemoActivity implements all eight and calls only literal-argument routines,
 * so the event values never change what runs.
 */
package com.prirerex.lite.vibe.app.demo.grid;

public interface GridActionListener {

    void onHeaderChanged(boolean columnsChanged,double headerHeight,String oldToString,String lastDragContent,float currentZoom);

    void onCellClicked(int row,float x,float y,long timestamp,int column,String metric);

    void onFooterUpdated(String footerContent,float scaleFactor,long columnOffset);

    void onSelectionCleared(String lastDragContent,int maxDragValue,boolean isQuickDrag);

    void onGridResized(int colAnim,int moveAnim,double zoomValue,String lastDrop,long currentZoom);

    void onZoomChanged(double currentZoom);

    void onDataRangeChanged(long minRow,long maxRow,long timeseriesMin,String longDragContent,long maxColDrag,long currentScroll);

    void onLayoutMeasured(double baseHeight,int columnCount,double gridWidth,float contentWeight,float rowSpan,String alignment);
}
