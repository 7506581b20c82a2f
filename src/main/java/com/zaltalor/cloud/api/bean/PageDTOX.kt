/*
 * Wraps a single page object under the field pageDTO and adds nothing else.
 */
package com.zaltalor.cloud.api.bean

data class PageDTOX(
    val pageDTO: PageDTO
)
