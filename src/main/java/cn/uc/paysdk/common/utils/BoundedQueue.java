package cn.uc.paysdk.common.utils;

import java.util.ArrayDeque;

/**
 * 保留最近N条记录的队列，满时丢弃最早的记录，按从旧到新的顺序遍历
 */
public class BoundedQueue<E> extends ArrayDeque<E> {

    private final int capacity;

    public BoundedQueue(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean add(E e) {
        if (size() >= capacity) {
            pollFirst();
        }
        return super.add(e);
    }
}
