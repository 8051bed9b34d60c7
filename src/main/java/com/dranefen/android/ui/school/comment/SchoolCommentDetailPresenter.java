/*
 * Turns a list of SchoolComment into the texts and rows the detail screen shows, picking one of
 * three kinds by the comment's type field: 0, 1 or 2. The single-value methods return data from
 * the first comment of a type and then stop, while the list methods gather from every matching
 * comment. Each method treats a null list as having no comments.
 */
package com.dranefen.android.ui.school.comment;

import com.dranefen.android.ui.school.SchoolDetailPresenter;
import com.dranefen.android.ui.school.entity.SchoolComment;

import java.util.ArrayList;

public class SchoolCommentDetailPresenter extends SchoolCommentDetailContract.Presenter{

    /**
     * Puts the first type-0 comment's fenshu between the label and the unit, so fenshu 8 gives
     * "综合8分"; with no such comment, or a null list, it returns the fixed no-score text.
     */
    public String getZHFS(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment.type == 0)
                    return "综合" + comment.fenshu + "分";
            }
        }
        return "综合暂无分数";
    }

    /**
     * As getZHFS, for type 1.
     */
    public String getSHFS(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment.type == 1)
                    return "生活" + comment.fenshu + "分";
            }
        }
        return "生活暂无分数";
    }

    /**
     * As getZHFS, for type 2.
     */
    public String getXYFS(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment.type == 2)
                    return "学院" + comment.fenshu + "分";
            }
        }
        return "学院暂无分数";
    }

    /**
     * Adds five strings per type-0 comment in the order start5, start4, start3, start2, start1, so
     * two such comments give ten items; null elements are skipped, and the result is never null,
     * only empty.
     */
    public ArrayList<String> getZHFEList(ArrayList<SchoolComment> commentList) {
        ArrayList<String> strings = new ArrayList<>();
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 0) {
                    strings.add(comment.start5);
                    strings.add(comment.start4);
                    strings.add(comment.start3);
                    strings.add(comment.start2);
                    strings.add(comment.start1);
                }
            }
        }
        return strings;
    }

    /**
     * As getZHFEList, for type 1.
     */
    public ArrayList<String> getSHFSList(ArrayList<SchoolComment> commentList) {
        ArrayList<String> strings = new ArrayList<>();
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 1) {
                    strings.add(comment.start5);
                    strings.add(comment.start4);
                    strings.add(comment.start3);
                    strings.add(comment.start2);
                    strings.add(comment.start1);
                }
            }
        }
        return strings;
    }

    /**
     * As getZHFEList, for type 2.
     */
    public ArrayList<String> getXYFEList(ArrayList<SchoolComment> commentList) {
        ArrayList<String> strings = new ArrayList<>();
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 2) {
                    strings.add(comment.start5);
                    strings.add(comment.start4);
                    strings.add(comment.start3);
                    strings.add(comment.start2);
                    strings.add(comment.start1);
                }
            }
        }
        return strings;
    }

    /**
     * Gets the text from SchoolDetailPresenter for the first type-0 comment; returns an empty
     * string when there is none.
     */
    public String getZHFSDesc(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment.type == 0) {
                    return SchoolDetailPresenter.getSchoolCommentDesc(comment);
                }
            }
        }
        return "";
    }

    /**
     * Returns the first non-null type-0 comment, or null; the activity hands it to that list's row
     * binder.
     */
    public SchoolComment getZHFSDTO(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 0)
                    return comment;
            }
        }
        return null;
    }

    /**
     * Same as getZHFSDTO, for type 1.
     */
    public SchoolComment getSHFSDTO(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 1)
                    return comment;
            }
        }
        return null;
    }

    /**
     * Same as getZHFSDTO, for type 2.
     */
    public SchoolComment getXYFSDTO(ArrayList<SchoolComment> commentList) {
        if (commentList != null) {
            for (SchoolComment comment : commentList) {
                if (comment != null && comment.type == 2)
                    return comment;
            }
        }
        return null;
    }
}
