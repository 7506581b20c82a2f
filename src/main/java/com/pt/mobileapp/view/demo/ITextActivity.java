package com.pt.mobileapp.view.demo;

import java.util.List;
import java.util.Map;

/**
 * A screen that lists the documents a search found.
 */
public interface ITextActivity {
    void updateSearchDocumentListView(List<Map<String, String>> documents);
}
