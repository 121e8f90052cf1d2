// Stand-in for Glide's DataSource: resources come from the app itself.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
