/*
 * Legacy operation typed to Insert, created from an id and a content element or restored from a
 * Bundle; both constructors only delegate to LegacyOperation.
 */
package com.lanravia.universe.comment.insert;

import android.os.Bundle;

import app.basic.ContentElement;

import com.lanravia.universe.oldoperation.LegacyOperation;

public class InsertOperation extends LegacyOperation<Insert> {

    public InsertOperation(int id, ContentElement data) {
        super(id, data);
    }

    public InsertOperation(Bundle bundle) {
        super(bundle);
    }
}
