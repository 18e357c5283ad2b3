/*
 * Holds the id, name and selection flag of one filter row, with plain getters and setters and no
 * checks.
 */
package com.torbeza.model.FilterModel;

/**
 * One row of a category filter list. Saved to preferences with Gson, so the JSON keys are the
 * field names mId, mName and mIsSelect; selection is kept as the strings "true" and "false".
 */
public class FilterModel {
    private String mId;
    private String mName;
    private String mIsSelect;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns the stored string, not a boolean; it is null until setIsSelect is called or Gson
     * fills it.
     */
    public String isSelect() {
        return mIsSelect;
    }

    public void setIsSelect(String isSelect) {
        mIsSelect = isSelect;
    }
}
