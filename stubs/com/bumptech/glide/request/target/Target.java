// Stand-in for Glide's Target (a type in the listener calls only).
package com.bumptech.glide.request.target;

public interface Target {
}
