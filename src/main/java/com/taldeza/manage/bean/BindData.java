package com.taldeza.manage.bean;

import java.io.Serializable;

public class BindData implements Serializable {
}
