// Stand-in for SwipeMenuCreator of SwipeMenuListView (com.baoyz.swipemenulistview), not served by Maven
// Central: fills the menu of a row (told the row's view type).
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
