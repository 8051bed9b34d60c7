/*
 * Plain record of a cc string, a type string and an int count, matching the sample JSON array
 * shown above the class.
 */
package com.dranefen.android.ui.school.entity.response;

/*
* [
                    {
                        "counts": 1,
                        "cc": "安全防范技术",
                        "type": "专科"
                    }
                ]*/
public class LQJH {
    public String cc;
    public String type;
    public int counts;
}
