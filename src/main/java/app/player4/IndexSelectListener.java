/*
 * Single-method callback interface that receives a selected index.
 */
package app.player4;

public interface IndexSelectListener {
    // 索引被选中时调用
    void onIndexSelected(int index);
}
