// Stand-in for the Skeleton loading-placeholder library (com.ethanhua.skeleton), which no registry
// serves: the library's entry class, which the app extends (SkeletonBinder) with its own bind
// methods building ViewSkeletonScreen and RecyclerViewSkeletonScreen.
package com.ethanhua.skeleton;

public class Skeleton {
}
