package com.dranefen.android.ui.school.entity;

import com.dranefen.android.R;

/**
 * Look of a school tag on the detail page: text colour, background and the tips shown when the
 * tag is tapped. A tag with no entry of its own gets OTHER.
 */
public enum TagsInfoEnum {

    TAG_985("985", R.color.red, R.drawable.bg_school_type_1_tag,
            "985工程是为建设世界一流大学和国际知名的高水平研究型大学而实施的高等教育建设工程。"),
    TAG_211("211", R.color.alizarin, R.drawable.bg_school_type_2_tag,
            "211工程是面向21世纪、重点建设100所左右的高等学校和一批重点学科的建设工程。"),
    DOUBLE_FIRST_CLASS("双一流", R.color.orange, R.drawable.bg_school_type_3_tag,
            "双一流是世界一流大学和一流学科建设的简称。"),
    UNDERGRADUATE("本科", R.color.blue, R.drawable.bg_school_type_4_tag,
            "本科层次的普通高等学校，学制一般为四至五年，毕业可获学士学位。"),
    JUNIOR_COLLEGE("专科", R.color.blue, R.drawable.bg_school_type_5_tag,
            "专科（高职高专）层次的高等学校，学制一般为三年。"),
    PUBLIC("公办", R.color.action_bar_bg, R.drawable.bg_school_type_6_tag,
            "由国家或地方政府举办的高等学校。"),
    PRIVATE("民办", R.color.text_color_grey, R.drawable.bg_school_type_7_tag,
            "由社会组织或个人利用非国家财政性经费举办的高等学校。"),
    OTHER("", R.color.action_bar_bg2, R.drawable.bg_school_type_8_tag,
            "院校的类型标签。");

    public String tag;
    public int tagColor;// 文字颜色
    public int bgColor;// 背景
    public String tagTips;

    TagsInfoEnum(String tag, int tagColor, int bgColor, String tagTips) {
        this.tag = tag;
        this.tagColor = tagColor;
        this.bgColor = bgColor;
        this.tagTips = tagTips;
    }

    /**
     * Matches the trimmed tag text exactly, e.g. " 211" gives TAG_211; never returns null.
     */
    public static TagsInfoEnum getTagsInfo(String tag) {
        for (TagsInfoEnum tagsInfo : values()) {
            if (tagsInfo.tag.equals(tag.trim())) {
                return tagsInfo;
            }
        }
        return OTHER;
    }
}
