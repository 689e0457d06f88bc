package com.belronia.worldcityinfo;

import android.os.Bundle;

/**
 * The maker's apps as the store lists them. Started by the action
 * com.belronia.worldcityinfo.YOSIDROIDAPPLIST.
 */
public class YosidroidAppList extends WebPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(getString(R.string.app_list_url));
    }
}
