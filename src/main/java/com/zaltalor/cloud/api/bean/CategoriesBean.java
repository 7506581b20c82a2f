/*
 * A plain holder for one category, with getters and setters only. No method reads one field to set
 * another, so parentId, depth and childrenCount are only as consistent as whatever fills them.
 */
package com.zaltalor.cloud.api.bean;

/**
 * A content category as /api/v1/categories answers it and as the categories table keeps it.
 */
public class CategoriesBean {

    /**
     * A new instance starts with Java defaults (null strings, zero counts and false flags) until
     * the setters are called.
     */
    private String id;

    private String name;

    private int depth;

    private String parentId;

    private int childrenCount;

    /**
     * free and the two member flags are separate booleans, and nothing here combines them into one
     * access rule.
     */
    private boolean free;

    private boolean preschoolMemberAvailable;

    private boolean schoolMemberAvailable;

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

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isPreschoolMemberAvailable() {
        return preschoolMemberAvailable;
    }

    public void setPreschoolMemberAvailable(boolean preschoolMemberAvailable) {
        this.preschoolMemberAvailable = preschoolMemberAvailable;
    }

    public boolean isSchoolMemberAvailable() {
        return schoolMemberAvailable;
    }

    public void setSchoolMemberAvailable(boolean schoolMemberAvailable) {
        this.schoolMemberAvailable = schoolMemberAvailable;
    }

}
