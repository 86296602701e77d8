package valsazo.helpers;

public interface ScoreboardObjectiveHelper {

    boolean isFrozen();

    void setFrozen(boolean frozen);

}
