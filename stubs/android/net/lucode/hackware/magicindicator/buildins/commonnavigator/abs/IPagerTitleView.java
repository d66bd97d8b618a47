/*
 * Stand-in for MagicIndicator 1.7 (not served): one tab title of a CommonNavigator, told when it
 * is selected or deselected and how far the pager has moved away from or onto it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this tab; {@code leavePercent} runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager moves onto this tab; {@code enterPercent} runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
