/*
 * DataBean holds a single biVid string, the shape read from the saved favourites JSON.
 */
package com.evraria.module_video.entity

class VideoPageListData {
    data class DataBean(val biVid: String)
}
