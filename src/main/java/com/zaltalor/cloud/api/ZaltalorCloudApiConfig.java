package com.zaltalor.cloud.api;

import com.zaltalor.api.DevServerConfig;

/**
 * Addresses of the cloud's web pages that the app opens, on the same server as the cloud API.
 */
public final class ZaltalorCloudApiConfig {

    private ZaltalorCloudApiConfig() {
    }

    private static final String WEB_BASE_URL = ZaltalorCloudApiCloud.API_SCHEME + "://" + DevServerConfig.BASE + "/api/app/";

    /**
     * The user's orders.
     */
    public static final String ZALTALOR_MY_ORDER_URL = WEB_BASE_URL + "user/order.html";

    /**
     * Problem feedback, suggestions, and the list of feedback already sent.
     */
    public static final String FEEDBACK_URL = WEB_BASE_URL + "support/feedback.html";

    public static final String SUGGESTION_URL = WEB_BASE_URL + "support/suggestion.html";

    public static final String FEEDBACK_HISTORY = WEB_BASE_URL + "support/feedbackHistory.html";

    /**
     * Feedback on an AI answer.
     */
    public static final String AI_FEEDBACK_URL = WEB_BASE_URL + "support/aiFeedback.html";

    /**
     * Prefix of the AI tool box pages.
     */
    public static final String URL_AI_TOOL_BOX = WEB_BASE_URL + "ai/toolbox";
}
