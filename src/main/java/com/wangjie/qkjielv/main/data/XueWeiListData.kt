package com.wangjie.qkjielv.main.data

/** An acupoint row of the acupoint lists: the acupoint record itself. */
typealias XueWeiListData = com.wangjie.qkjielv.db.data.XueWeiData
