/*
 * A BaseActivity subclass that adds no behaviour of its own.
 */
package com.chat.base.views.swipeback;

import base.BaseActivity;

public class SwipeBackActivity extends BaseActivity {
}
