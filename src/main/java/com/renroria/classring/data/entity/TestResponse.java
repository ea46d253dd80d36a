/*
 * Holds a list of Result items that starts empty, so getResults returns a non-null, live list that
 * callers can add to.
 */
package com.renroria.classring.data.entity;

import java.util.ArrayList;
import java.util.List;

public class TestResponse {
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        return results;
    }
}
