// Stand-in for the infinite indicator library's BaseSliderView (no registry serves it): a page
// of its sliding image view. The app only names it, as the page a slider click came from.
package cn.lightsky.infiniteindicator.slideview;

public abstract class BaseSliderView {
}
