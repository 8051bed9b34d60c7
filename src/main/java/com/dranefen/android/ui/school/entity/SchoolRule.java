package com.dranefen.android.ui.school.entity;

import java.io.Serializable;

/**
 * Serializable because it goes to the rule detail page as an extra.
 */
public class SchoolRule implements Serializable {
    public String schoolRuleName;
    public String schoolRuleContent;
}
