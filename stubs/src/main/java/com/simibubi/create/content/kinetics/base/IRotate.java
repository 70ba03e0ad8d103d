// Stand-in for Create's IRotate: marks a block that takes part in rotation.
package com.simibubi.create.content.kinetics.base;

public interface IRotate {
}
