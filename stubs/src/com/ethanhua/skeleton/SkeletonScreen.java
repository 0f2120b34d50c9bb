// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which no registry
// serves: a skeleton placeholder that can be shown over a view while its data loads, then hidden.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
