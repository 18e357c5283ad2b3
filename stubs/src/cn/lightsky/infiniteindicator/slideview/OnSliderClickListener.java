// Stand-in for the infinite indicator library's slider click listener (no registry serves it):
// told which page of the sliding image view was tapped.
package cn.lightsky.infiniteindicator.slideview;

public interface OnSliderClickListener {
    void onSliderClick(int position, BaseSliderView slider);
}
