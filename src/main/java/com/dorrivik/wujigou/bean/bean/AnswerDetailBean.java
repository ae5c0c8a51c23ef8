/*
 * Declares no members of its own, so it carries only what BaseBean provides.
 */
package com.dorrivik.wujigou.bean.bean;

import com.dorrivik.wujigou.bean.BaseBean;

public class AnswerDetailBean extends BaseBean {
}
