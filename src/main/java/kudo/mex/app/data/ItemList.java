package kudo.mex.app.data;

import java.util.ArrayList;

import kudo.mex.app.base.AppPreferences;

/**
 * Has no fields, so any two instances behave the same.
 */
public class ItemList {

    public ItemList(AppPreferences appService) {
        // The created list is not kept.
        new ArrayList<>();
    }

}
