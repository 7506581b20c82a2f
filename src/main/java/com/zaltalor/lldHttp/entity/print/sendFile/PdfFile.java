/*
 * Describes a PDF to print: its path, an optional password and a list of PdfPageInfo entries.
 * Constructors without a page list start pages as a new empty ArrayList, those with one store the
 * caller's list, and the no-argument one leaves pages null. The password stays null whenever a
 * constructor without it is used. toString includes all three fields.
 */
package com.zaltalor.lldHttp.entity.print.sendFile;

import java.util.ArrayList;
import java.util.List;

/**
 * PDF文件
 */
public class PdfFile {
    /**
     * 地址
     */
    private String path;
    /**
     * 密码
     */
    private String password;
    /**
     * 页
     */
    private List<PdfPageInfo> pages;

    /**
     * Leaves path, password and pages null, so pages must be set before the list from getPages is
     * iterated.
     */
    public PdfFile() {
    }

    /**
     * Starts with an empty mutable list so callers can add entries through getPages directly.
     */
    public PdfFile(String path) {
        this.path = path;
        this.pages = new ArrayList<>();
    }

    public PdfFile(String path, String password) {
        this.path = path;
        this.password = password;
        this.pages = new ArrayList<>();
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getPages, and a
     * null argument leaves pages null.
     */
    public PdfFile(String path, List<PdfPageInfo> pages) {
        this.path = path;
        this.pages = pages;
    }

    public PdfFile(String path, String password, List<PdfPageInfo> pages) {
        this.path = path;
        this.password = password;
        this.pages = pages;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<PdfPageInfo> getPages() {
        return pages;
    }

    public void setPages(List<PdfPageInfo> pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        return "PdfFile{" +
                "path='" + path + '\'' +
                ", password='" + password + '\'' +
                ", pages=" + pages +
                '}';
    }
}
