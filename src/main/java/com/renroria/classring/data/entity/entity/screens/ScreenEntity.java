/*
 * Carries a count and a list of TerminalsBean items on top of CommonEntity, reusing the bean from
 * the news package.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;
import com.renroria.classring.data.entity.entity.news.TerminalsBean;

import java.util.List;

public class ScreenEntity extends CommonEntity {
    /**
     * count is set separately and is not derived from the size of terminals.
     */
    private int count;
    private List<TerminalsBean> terminals;

    public int getCount() {
        return count;
    }

    public List<TerminalsBean> getTerminals() {
        return terminals;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTerminals(List<TerminalsBean> terminals) {
        this.terminals = terminals;
    }

    @Override
    public String toString() {
        // Puts the inherited text first, then count, then the terminals list; each terminal prints
        // through TerminalsBean's toString, which leaves out that bean's count.
        return super.toString()+"ScreenEntity{" +
                "count=" + count +
                ", terminals=" + terminals +
                '}';
    }

}
