/*
 * A PageRequest subclass that adds nothing of its own; the page id passes straight to the
 * PageRequest constructor.
 */
package com.welnetix.structure.page;

import com.welnetix.structure.routing.PageRequest;

/**
 * Page request for a course page; it is handled like any other page request.
 */
public class CourseRequestPage extends PageRequest {
    public CourseRequestPage(String pageId) {
        super(pageId);
    }
}
