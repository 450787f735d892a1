/*
 * Holds a single animal name, set in the constructor and only read afterwards.
 */
package com.gardevio.quickhrmobileapp.supervisor;

public class AnimalNames {


    private String animalName;

    public AnimalNames(String animalName) {
        this.animalName = animalName;
    }

    public String getAnimalName() {
        return animalName;
    }
}
