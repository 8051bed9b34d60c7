/*
 * Wraps a list of score rows and derives filter options from it. getProvinces, getYears and
 * getTypes each collect the distinct values of one row field and cache them in the matching outer
 * list, and the getList overloads return the rows that match a chosen province and year,
 * optionally also a type. All of these read the same data body, so data must be set before they
 * are called; otherwise the options come back empty and are rebuilt on the next call.
 */
package com.dranefen.android.ui.school.entity.response;

import android.os.Build;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class SchoolLQFSResponse {
    public ResponseBody data;
    /**
     * Cached option lists; an empty list means not yet computed, so its getter rebuilds it on the
     * next call.
     */
    public ArrayList<String> provinces = new ArrayList<>();
    public ArrayList<String> years = new ArrayList<>();
    public ArrayList<String> types = new ArrayList<>();


    public class ResponseBody {
        public ArrayList<SchoolLQFSDTO> schoolLQFSDTOs = new ArrayList<>();
    }

    public ArrayList<String> getProvinces() {
        // Rebuilds only while the cache is empty; once it is filled, later changes to data are not
        // reflected.
        if (provinces == null || provinces.isEmpty()) {
            // HashMap keys remove duplicates, e.g. rows for A, B, A give two provinces; the
            // resulting order follows the map, not the rows.
            HashMap<String, String> table = new HashMap<>();
            if (data != null && data.schoolLQFSDTOs != null) {
                // The loop variable shadows the data field, so inside the loop data is the current
                // row, not the response body.
                for (SchoolLQFSDTO data : data.schoolLQFSDTOs) {
                    table.put(data.studentProvince, data.studentProvince);
                }
                provinces.clear();
                provinces.addAll(table.keySet());
            }
        }
        return provinces;
    }

    public ArrayList<String> getYears() {
        // Same empty-cache rebuild as getProvinces, keyed on each row's year.
        if (years == null || years.isEmpty()) {
            HashMap<String, String> table = new HashMap<>();
            if (data != null && data.schoolLQFSDTOs != null) {
                for (SchoolLQFSDTO data : data.schoolLQFSDTOs) {
                    table.put(data.year, data.year);
                }
                years.clear();
                years.addAll(table.keySet());
            }
        }
        // Sorting runs on every call, but only on API 24 and above, where ArrayList.sort is
        // available; on older devices the years keep HashMap order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            years.sort(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    if (o1.compareTo(o2) > 0) {
                        return 1;
                    }
                    return -1;
                }
            });
        }
        return years;
    }

    public ArrayList<String> getTypes() {
        // Same empty-cache rebuild as getProvinces, keyed on each row's studentType.
        if (types == null || types.isEmpty()) {
            HashMap<String, String> table = new HashMap<>();
            if (data != null && data.schoolLQFSDTOs != null) {
                for (SchoolLQFSDTO data : data.schoolLQFSDTOs) {
                    table.put(data.studentType, data.studentType);
                }
                types.clear();
                types.addAll(table.keySet());
            }
        }
        return types;
    }

    /**
     * Keeps only the rows whose province, year and type all equal the arguments; a null argument
     * matches nothing, because equals(null) is false.
     */
    public ArrayList<SchoolLQFSDTO> getList(String province, String year, String type) {
        // A new list is built on each call; it is empty when data is missing or nothing matches.
        ArrayList<SchoolLQFSDTO> list = new ArrayList<>();
        if (data != null && data.schoolLQFSDTOs != null) {
            for (SchoolLQFSDTO data : data.schoolLQFSDTOs) {
                if (data.studentProvince.equals(province) && data.year.equals(year) && data.studentType.equals(type)) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * Works like the three-argument form but ignores studentType, so rows of every type for that
     * province and year are returned.
     */
    public ArrayList<SchoolLQFSDTO> getList(String province, String year) {
        ArrayList<SchoolLQFSDTO> list = new ArrayList<>();
        if (data != null && data.schoolLQFSDTOs != null) {
            for (SchoolLQFSDTO data : data.schoolLQFSDTOs) {
                if (data.studentProvince.equals(province) && data.year.equals(year)) {
                    list.add(data);
                }
            }
        }
        return list;
    }
}
