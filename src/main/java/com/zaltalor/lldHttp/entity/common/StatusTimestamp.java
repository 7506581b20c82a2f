package com.zaltalor.lldHttp.entity.common;

/**
 * Times at which a job reached its states; the app reads none of them.
 */
public class StatusTimestamp {
}
