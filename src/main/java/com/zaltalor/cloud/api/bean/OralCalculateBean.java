/*
 * Describes a node in a tree of oral-calculation categories, with an id, name, icon, questions per
 * page, total question count and child nodes. It also holds UI state: whether the node is expanded
 * and how many questions are currently taken. setCurrentCount moves that count page by page and
 * keeps it between zero and the total.
 */
package com.zaltalor.cloud.api.bean;

import java.util.List;

public class OralCalculateBean {
    private String id;
    private String name;
    private String icon;
    private int pageQuestionNum;
    private int questionCount;
    private List<OralCalculateBean> children;
    private boolean isOpen = false;
    private int count = 0;//当前题目数量
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPageQuestionNum() {
        return pageQuestionNum;
    }

    public void setPageQuestionNum(int pageQuestionNum) {
        this.pageQuestionNum = pageQuestionNum;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<OralCalculateBean> getChildren() {
        return children;
    }

    public void setChildren(List<OralCalculateBean> children) {
        this.children = children;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Adds pageNum pages of pageQuestionNum questions to count and clamps the sum to
     * 0..questionCount; a negative pageNum removes pages. With 10 per page and 25 in total,
     * repeated calls with 1 give 10, 20, 25, then 25 again through the early return; a call with
     * -1 from 25 gives 15.
     */
    public int setCurrentCount(int pageNum){
        if (pageNum > 0 && count >= questionCount){
            return count;
        }
        int resultCount = (count +(pageNum * pageQuestionNum));
        if (questionCount <= resultCount){
            resultCount = questionCount;
        }else if (resultCount < 0){
            resultCount = 0;
        }
        count = resultCount;
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
