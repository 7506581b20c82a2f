/*
 * Public fields describing a copybook topic query: category, tag ids, availability filters and
 * page number.
 */
package com.zaltalor.cloud.api.bean;

public class CopyBookTopicRequestBean {

    public String categoryId ;
    public String tagIds ;
    public boolean free ;
    public boolean baseMemberAvailable ;
    public boolean schoolMemberAvailable ;

    public int page ;
}
