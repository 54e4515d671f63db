/*
 * Describes line categories with one type for both the list and each entry: lineClassifyArray
 * holds instances of this class, and each category has its id, name, colours and file URL. All
 * fields are Strings and null until set.
 */
package com.priroto.ldpt.data.model.dz;

import com.priroto.ldpt.data.base.BaseModel;

import java.util.List;

/**
 * 线路分类
 */
public class SelectLineClassifyModel extends BaseModel<SelectLineClassifyModel> {

    public List<SelectLineClassifyModel> getLineClassifyArray() {
        return lineClassifyArray;
    }

    public void setLineClassifyArray(List<SelectLineClassifyModel> lineClassifyArray) {
        this.lineClassifyArray = lineClassifyArray;
    }

    private List<SelectLineClassifyModel> lineClassifyArray;

    /**
     * Colours are raw Strings with no format check, so whatever text is set is returned unchanged
     * to whoever draws with it.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    private String backgroundColor;
    private String classId;
    private String classifyName;
    private String textColor;
    private String fileUrl;


}
