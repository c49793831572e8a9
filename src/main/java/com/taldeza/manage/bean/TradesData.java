package com.taldeza.manage.bean;

import java.io.Serializable;

public class TradesData implements Serializable {
}
