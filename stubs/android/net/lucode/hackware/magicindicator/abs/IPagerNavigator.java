/*
 * Stand-in for MagicIndicator 1.7 (not served): what a MagicIndicator drives, a navigator view
 * told the pager's scroll, selection and scroll state. Written from the app's callers.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
