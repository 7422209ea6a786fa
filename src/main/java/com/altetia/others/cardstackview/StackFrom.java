package com.altetia.others.cardstackview;

/**
 * Which edge the cards under the top card peek out from. None centres them, only smaller.
 */
public enum StackFrom {
    None,
    Top,
    Bottom
}
