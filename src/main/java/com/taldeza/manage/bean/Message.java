/*
 * A mutable message whose setters return this, so the type and the object can be set in one chain,
 * for example new Message().setWhat(1).setObj(x).
 */
package com.taldeza.manage.bean;

/**
 * RxBus 上传递的消息：what 为消息类型，t 为附带的对象。
 */
public class Message {

    public int what;
    public Object t;

    public int getWhat() {
        return what;
    }

    public Message setWhat(int what) {
        this.what = what;
        return this;
    }

    public Object getObj() {
        return t;
    }

    public Message setObj(Object t) {
        this.t = t;
        return this;
    }
}
