package com.nordenia.wlbonline.other.model;

/**
 * One notice of the notice list, as {@link com.nordenia.business.notice.model.NoticeListItem}.
 */
public class NoticeListItem extends com.nordenia.business.notice.model.NoticeListItem {
}
